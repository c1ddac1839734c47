/*
 * Tests adding, editing, deleting, paging and searching addresses with Robolectric against the
 * in-process server. Addresses are saved through the add screen or seeded with the package's
 * address helper, then read back from the server's sending module. The list tests rely on ten rows
 * per page and on each reload starting again from the first page.
 */
package com.ralvivia.udexpressmail.sending;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static com.ralvivia.udexpressmail.sending.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ralvivia.udexpressmail.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralvivia.udexpressmail.entry.OtherAddressListEntry;
import com.ralvivia.udexpressmail.ui.activity.AddAddressActivity;
import com.ralvivia.udexpressmail.ui.activity.AddressActivity;
import com.ralvivia.udexpressmail.ui.activity.CityActivity;
import com.ralvivia.udexpressmail.ui.activity.DistrictActivity;
import com.ralvivia.udexpressmail.ui.activity.ProvinceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.SendingModule;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	/**
	 * Fills the three text fields; the region comes from the picker or from the GPS button.
	 */
	private static void fill(AddAddressActivity a, String name, String phone, String detail) {
		type(a, R.id.et_name, name);
		type(a, R.id.et_phone, phone);
		type(a, R.id.et_address_detail, detail);
	}

	@Test
	public void addWithTheRegionPicker() {
		String memberId = login();
		AddAddressActivity a = start(AddAddressActivity.class);
		fill(a, "王五", "13900000003", "体育西路5号");
		((CheckBox) a.findViewById(R.id.check_set)).setChecked(true);
		click(a, R.id.btn_save);
		// Saving without a region is refused even when the other fields are filled.
		waitToast("请选择省市区");

		click(a, R.id.tv_ssq);
		ProvinceActivity province = next(a, ProvinceActivity.class);
		// Province row 1, then the first city and the first district, give the label asserted
		// below. Each picker finishes, so the user lands back on the form.
		tapRow(province, R.id.raiders_list_choose_city_lv, 1);
		CityActivity city = next(province, CityActivity.class);
		tapRow(city, R.id.list_city, 0);
		DistrictActivity district = next(city, DistrictActivity.class);
		tapRow(district, R.id.list_city, 0);
		assertEquals("广东省 广州市 天河区", text(a, R.id.tv_ssq));
		assertTrue(province.isFinishing() && city.isFinishing() && district.isFinishing());

		click(a, R.id.btn_save);
		waitToast("添加地址成功");
		SendingModule.Address saved = sending().addresses(memberId).get(0);
		// check_set was ticked, so IsDefault is 1.
		assertEquals("王五 广东省 广州市 天河区 体育西路5号 1", saved.name + " " + saved.province + " " + saved.municipal + " "
				+ saved.county + " " + saved.detail + " " + saved.IsDefault);
	}

	@Test
	public void locateFillsTheRegion() {
		String memberId = login();
		// The located region matches this property. It is cleared in finally so later tests see no
		// fixed location.
		System.setProperty("udexpress.location", "浙江省,杭州市,西湖区");
		try {
			AddAddressActivity a = start(AddAddressActivity.class, "type", 2);
			click(a, R.id.iv_gps);
			waitText(a, R.id.tv_ssq, "浙江省 杭州市 西湖区");
			fill(a, "赵六", "13900000004", "文三路8号");
			click(a, R.id.btn_save);
			waitToast("添加地址成功");
		} finally {
			System.clearProperty("udexpress.location");
		}
		SendingModule.Address saved = sending().addresses(memberId).get(0);
		// The type extra 2 is saved as roleType.
		assertEquals("2 杭州市 西湖区", saved.roleType + " " + saved.municipal + " " + saved.county);
	}

	@Test
	public void deleteAndEditFromTheBook() throws Exception {
		String memberId = login();
		address("1", "张三", "1");
		address("1", "张四", "0");
		AddressActivity book = start(AddressActivity.class);
		View list = book.findViewById(R.id.pull_list);
		waitRows(list, 2);
		assertTrue(list.isShown() && row(list, 0).isShown());
		row(list, 1).findViewById(R.id.rl_delete).performClick();
		confirm();
		waitToast("删除成功");
		waitRows(list, 1);
		assertEquals(1, sending().addresses(memberId).size());

		// Deleting one of the two seeded addresses leaves one. Tapping it opens the form with type
		// 3 and its region filled in.
		tapPullRow(list, 0);
		AddAddressActivity edit = next(book, AddAddressActivity.class);
		assertEquals(3, edit.getIntent().getIntExtra("type", 0));
		assertEquals("北京市 北京市 朝阳区", text(edit, R.id.tv_ssq));
		type(edit, R.id.et_name, "张三丰");
		click(edit, R.id.btn_save);
		waitToast("修改地址成功");
		List<SendingModule.Address> rows = sending().addresses(memberId);
		// Editing the name keeps the default flag.
		assertEquals("张三丰 1", rows.get(0).name + " " + rows.get(0).IsDefault);
	}

	@Test
	public void pageTabsAndSearch() throws Exception {
		login();
		address("1", "张三", "1");
		for (int i = 0; i < 11; i++) {
			address("2", "李四" + i, "0");
		}
		// The type 2 list pages the eleven addresses as 10 plus 1, and switching tabs reloads each
		// tab from page one.
		AddressActivity book = start(AddressActivity.class, "type", 2);
		View list = book.findViewById(R.id.pull_list);
		waitRows(list, 10);
		pullUp(list);
		waitRows(list, 11);
		click(book, R.id.tv_my_address);
		waitRows(list, 1);
		click(book, R.id.tv_other_address);
		waitRows(list, 10);
		pullUp(list);
		waitRows(list, 11);
		EditText search = (EditText) book.findViewById(R.id.et_search);
		// Of 李四0 to 李四10, only 李四7 contains the search text, so one row remains.
		search.setText("李四7");
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		waitRows(list, 1);
		// Position 0 of the refreshable list is its header, so the single result sits at position
		// 1.
		assertEquals("李四7", ((OtherAddressListEntry) ((PullToRefreshListView) list).getRefreshableView().getItemAtPosition(1)).name);
	}

	@Test
	public void reloadsFromPageOne() throws Exception {
		login();
		for (int i = 0; i < 11; i++) {
			address("2", "李四" + i, "0");
		}
		ActivityController<AddressActivity> screen = Robolectric.buildActivity(AddressActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("type", 2)).setup();
		View list = screen.get().findViewById(R.id.pull_list);
		waitRows(list, 10);
		pullUp(list);
		waitRows(list, 11);
		// Resuming and deleting both reload from page one. After the delete ten addresses remain,
		// so ten rows show.
		screen.pause().resume(); // back from the edit screen
		waitRows(list, 10);
		pullUp(list);
		waitRows(list, 11);
		row(list, 0).findViewById(R.id.rl_delete).performClick();
		confirm();
		waitToast("删除成功");
		waitRows(list, 10);

		// Registers a one-off handler under that key that answers null. After the pull-down the
		// screen shows its no-data view and hides the list.
		server().once.put("1024", p -> null);
		pullDown(list);
		waitUntil(() -> screen.get().findViewById(R.id.rl_nodata1).isShown());
		assertFalse(list.isShown());
	}
}
