/*
 * Checks the bank card list. The title's right button switches it into edit mode, and its label
 * becomes 完成. The list's last adapter row leads to the add-card screen. Its btn_regit opens the
 * success screen and closes the add form.
 */
package com.ralvivia.udexpressmail.wallet;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static com.ralvivia.udexpressmail.wallet.Screens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullRefreshSwipeListview;
import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.ui.activity.AddYHKActivity;
import com.ralvivia.udexpressmail.ui.activity.AddYHKOkActivity;
import com.ralvivia.udexpressmail.ui.activity.MyYinHangKaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank cards: the edit toggle, and adding a card through the footer row. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

	@Test
	public void addACardFromTheList() {
		MyYinHangKaActivity a = start(MyYinHangKaActivity.class);
		titleRight(a).performClick();
		assertEquals("完成", titleRight(a).getText().toString());
		ListView list = ((PullRefreshSwipeListview) a.findViewById(R.id.pull_msg_list)).getRefreshableView();
		// The add row is the adapter's last item (count - 1). It is built with getView so it can
		// be clicked without scrolling the list.
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		AddYHKActivity add = next(a, AddYHKActivity.class);
		click(add, R.id.btn_regit);
		next(add, AddYHKOkActivity.class);
		assertTrue(add.isFinishing());
	}
}
