/*
 * Checks parcel tracking. setUp logs in and keeps the waybill number of a taken order, so every
 * search uses a number the backend knows. A search can use a typed number plus a company picked
 * for a result, a scanned number (the company then fills itself in), or a tap on a history row.
 * Each lands on the detail screen with two tracking rows. The last test covers the toasts for
 * missing input and for an unknown number.
 */
package com.ralvivia.udexpressmail.wallet;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static com.ralvivia.udexpressmail.wallet.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.zxing.activity.CaptureActivity;
import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.activity.ExpressCompanyActivity;
import com.ralvivia.udexpressmail.ui.activity.ExpressDetailActivity;
import com.ralvivia.udexpressmail.ui.activity.ExpressSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Tracking a parcel: by typed number and picked company, by scan, from the history; the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ExpressSearchTest {
	/**
	 * The waybill number of the order taken in setUp.
	 */
	private String num;

	@Before
	public void setUp() throws Exception {
		login();
		num = takenOrder().expressNum;
	}

	@Test
	public void searchByNumberAndCompany() {
		ExpressSearchActivity a = start(ExpressSearchActivity.class);
		type(a, R.id.ed_num, num);
		click(a, R.id.rl_company);
		// Row 1 of the company list is 顺丰速运 here, and forResult hands the pick back to the search
		// screen.
		forResult(a, ExpressCompanyActivity.class, company -> tapRow(company, R.id.pull_company_list, 1));
		assertEquals("顺丰速运", text(a, R.id.tv_gongsi));
		click(a, R.id.search);
		ExpressDetailActivity d = next(a, ExpressDetailActivity.class);
		assertEquals("顺丰速运", text(d, R.id.tv_name));
		assertEquals("运单号:" + num, text(d, R.id.tv_num));
		LinearLayout rows = (LinearLayout) d.findViewById(R.id.ly_detail);
		// Two tracking rows, the first being the pickup line that quotes the waybill number.
		assertEquals(2, rows.getChildCount());
		assertEquals("快递员已取件，运单号：" + num, text(rows.getChildAt(0), R.id.tv_name));
		// The phone icon starts ACTION_DIAL with a tel: URI, which opens the dialer rather than
		// placing a call.
		click(d, R.id.iv_phone);
		Intent dial = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:95338", dial.getDataString());
	}

	@Test
	public void searchByScan() {
		ExpressSearchActivity a = start(ExpressSearchActivity.class);
		click(a, R.id.im_search_icon);
		forResult(a, CaptureActivity.class, scan -> {
			// The scan is fed by typing the number into the capture screen's edit field and
			// confirming with button1.
			type(scan, android.R.id.edit, num);
			click(scan, android.R.id.button1);
		});
		assertEquals(num, text(a, R.id.ed_num));
		// No company was picked: the screen fills it in from the scanned number, which is why the
		// test waits for it.
		waitText(a, R.id.tv_gongsi, "顺丰速运");
		click(a, R.id.search);
		ExpressDetailActivity d = next(a, ExpressDetailActivity.class);
		assertEquals("运单号:" + num, text(d, R.id.tv_num));
	}

	@Test
	public void searchAgainFromTheHistory() {
		// Runs a scan search first so the history holds this number, then opens a fresh search
		// screen.
		searchByScan();
		ExpressSearchActivity a = start(ExpressSearchActivity.class);
		ListView list = (ListView) a.findViewById(R.id.list_result);
		// The history list fills after the screen starts, so the test waits for a non-empty
		// adapter.
		waitUntil(() -> list.getAdapter().getCount() > 0);
		assertEquals("运单号:" + num, text(list.getAdapter().getView(0, null, list), R.id.tv_num));
		tapRow(a, R.id.list_result, 0);
		ExpressDetailActivity d = next(a, ExpressDetailActivity.class);
		assertEquals("顺丰速运", text(d, R.id.tv_name));
		assertEquals("运单号:" + num, text(d, R.id.tv_num));
		assertEquals(2, ((LinearLayout) d.findViewById(R.id.ly_detail)).getChildCount());
	}

	@Test
	public void searchChecksNumberAndCompany() {
		ExpressSearchActivity a = start(ExpressSearchActivity.class);
		click(a, R.id.search);
		// These toasts are read right after the click, so these two input checks give their answer
		// at once.
		assertEquals(a.getString(R.string.expresssearch_num_hit), ShadowToast.getTextOfLatestToast());
		type(a, R.id.ed_num, "9999999999");
		click(a, R.id.search);
		assertEquals(a.getString(R.string.expresssearch_gongsi_hit), ShadowToast.getTextOfLatestToast());
		click(a, R.id.im_search_icon);
		forResult(a, CaptureActivity.class, scan -> {
			type(scan, android.R.id.edit, num);
			click(scan, android.R.id.button1);
		});
		waitText(a, R.id.tv_gongsi, "顺丰速运");
		// Once a company is set, an unknown number goes through to the search. The reply is
		// reported as a toast that names the number.
		type(a, R.id.ed_num, "9999999999");
		click(a, R.id.search);
		waitToast("没有查到运单号9999999999的快递信息");
	}
}
