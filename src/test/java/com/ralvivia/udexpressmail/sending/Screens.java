package com.ralvivia.udexpressmail.sending;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralvivia.udexpressmail.TestSupport;

import java.lang.reflect.Field;

import backend.Fail;
import backend.SendingModule;

/** What only the sending tests use. */
@SuppressWarnings("unchecked")
class Screens {
	/** An address of the logged-in user; roleType "1" own (isDefault "1" makes it the sender), "2" receiver. */
	static SendingModule.Address address(String roleType, String name, String isDefault) throws Fail {
		return TestSupport.sending().add(TestSupport.memberId, TestSupport.map("roleType", roleType, "name", name, "mobileNo",
				"13900000001", "province", "北京市", "municipal", "北京市", "county", "朝阳区", "detail", name + "家", "isDefault", isDefault));
	}

	/** A user's pull-up on a pull list: only possible while its mode shows the footer. */
	static void pullUp(View pullList) throws Exception {
		PullToRefreshBase<?> ptr = (PullToRefreshBase<?>) pullList;
		assertTrue("pull-up is off", ptr.getMode().showFooterLoadingLayout());
		Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		f.setAccessible(true);
		PullToRefreshBase.OnRefreshListener2<ListView> l = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(ptr);
		l.onPullUpToRefresh((PullToRefreshBase<ListView>) ptr);
	}
}
