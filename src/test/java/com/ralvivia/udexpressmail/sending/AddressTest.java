package com.ralvivia.udexpressmail.sending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.ralvivia.udexpressmail.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralvivia.udexpressmail.TestSupport;
import com.ralvivia.udexpressmail.entry.OtherAddressListEntry;
import com.ralvivia.udexpressmail.ui.activity.AddAddressActivity;
import com.ralvivia.udexpressmail.ui.activity.AddressActivity;
import com.ralvivia.udexpressmail.ui.activity.CityActivity;
import com.ralvivia.udexpressmail.ui.activity.DistrictActivity;
import com.ralvivia.udexpressmail.ui.activity.ProvinceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.SendingModule;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	private static void fill(AddAddressActivity a, String name, String phone, String detail) {
		((EditText) a.findViewById(R.id.et_name)).setText(name);
		((EditText) a.findViewById(R.id.et_phone)).setText(phone);
		((EditText) a.findViewById(R.id.et_address_detail)).setText(detail);
	}

	@Test
	public void addWithTheRegionPicker() {
		String memberId = Screens.login("13800000201");
		AddAddressActivity a = Screens.start(AddAddressActivity.class);
		fill(a, "王五", "13900000003", "体育西路5号");
		((CheckBox) a.findViewById(R.id.check_set)).setChecked(true);
		Screens.click(a, R.id.btn_save);
		Screens.waitToast("请选择省市区");

		Screens.click(a, R.id.tv_ssq);
		ProvinceActivity province = Screens.next(a, ProvinceActivity.class);
		Screens.tapRow(province, R.id.raiders_list_choose_city_lv, 1);
		CityActivity city = Screens.next(province, CityActivity.class);
		Screens.tapRow(city, R.id.list_city, 0);
		DistrictActivity district = Screens.next(city, DistrictActivity.class);
		Screens.tapRow(district, R.id.list_city, 0);
		assertEquals("广东省 广州市 天河区", Screens.text(a, R.id.tv_ssq));
		assertTrue(province.isFinishing() && city.isFinishing() && district.isFinishing());

		Screens.click(a, R.id.btn_save);
		Screens.waitToast("添加地址成功");
		SendingModule.Address saved = Screens.sending().addresses(memberId).get(0);
		assertEquals("王五 广东省 广州市 天河区 体育西路5号 1", saved.name + " " + saved.province + " " + saved.municipal + " "
				+ saved.county + " " + saved.detail + " " + saved.IsDefault);
	}

	@Test
	public void locateFillsTheRegion() {
		String memberId = Screens.login("13800000202");
		System.setProperty("udexpress.location", "浙江省,杭州市,西湖区");
		try {
			AddAddressActivity a = Screens.start(AddAddressActivity.class, "type", 2);
			Screens.click(a, R.id.iv_gps);
			TestSupport.waitUntil(() -> Screens.text(a, R.id.tv_ssq).equals("浙江省 杭州市 西湖区"));
			fill(a, "赵六", "13900000004", "文三路8号");
			Screens.click(a, R.id.btn_save);
			Screens.waitToast("添加地址成功");
		} finally {
			System.clearProperty("udexpress.location");
		}
		SendingModule.Address saved = Screens.sending().addresses(memberId).get(0);
		assertEquals("2 杭州市 西湖区", saved.roleType + " " + saved.municipal + " " + saved.county);
	}

	@Test
	public void deleteAndEditFromTheBook() throws Exception {
		String memberId = Screens.login("13800000203");
		Screens.address("1", "张三", "1");
		Screens.address("1", "张四", "0");
		AddressActivity book = Screens.start(AddressActivity.class);
		ListView list = ((PullToRefreshListView) book.findViewById(R.id.pull_list)).getRefreshableView();
		TestSupport.waitUntil(() -> Screens.rows(book.findViewById(R.id.pull_list)) == 2);
		list.getAdapter().getView(2, null, list).findViewById(R.id.rl_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		Screens.waitToast("删除成功");
		TestSupport.waitUntil(() -> Screens.rows(book.findViewById(R.id.pull_list)) == 1);
		assertEquals(1, Screens.sending().addresses(memberId).size());

		Screens.tapPullRow(book.findViewById(R.id.pull_list), 0);
		AddAddressActivity edit = Screens.next(book, AddAddressActivity.class);
		assertEquals(3, edit.getIntent().getIntExtra("type", 0));
		assertEquals("北京市 北京市 朝阳区", Screens.text(edit, R.id.tv_ssq));
		((EditText) edit.findViewById(R.id.et_name)).setText("张三丰");
		Screens.click(edit, R.id.btn_save);
		Screens.waitToast("修改地址成功");
		List<SendingModule.Address> rows = Screens.sending().addresses(memberId);
		assertEquals("张三丰 1", rows.get(0).name + " " + rows.get(0).IsDefault);
	}

	@Test
	public void pageTabsAndSearch() throws Exception {
		Screens.login("13800000204");
		Screens.address("1", "张三", "1");
		for (int i = 0; i < 11; i++) {
			Screens.address("2", "李四" + i, "0");
		}
		AddressActivity book = Screens.start(AddressActivity.class, "type", 2);
		View list = book.findViewById(R.id.pull_list);
		TestSupport.waitUntil(() -> Screens.rows(list) == 10);
		Screens.pullUp(list);
		TestSupport.waitUntil(() -> Screens.rows(list) == 11);
		Screens.click(book, R.id.tv_my_address);
		TestSupport.waitUntil(() -> Screens.rows(list) == 1);
		Screens.click(book, R.id.tv_other_address);
		TestSupport.waitUntil(() -> Screens.rows(list) == 10);
		Screens.pullUp(list);
		TestSupport.waitUntil(() -> Screens.rows(list) == 11);
		EditText search = (EditText) book.findViewById(R.id.et_search);
		search.setText("李四7");
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		TestSupport.waitUntil(() -> Screens.rows(list) == 1);
		assertEquals("李四7", ((OtherAddressListEntry) ((ListView) ((PullToRefreshListView) list).getRefreshableView()).getItemAtPosition(1)).name);
	}
}
