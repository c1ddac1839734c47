/*
 * Checks the company list in its two modes. Opened plainly, a row tap starts the send form with
 * the company's name and id as string extras. Opened with type 3, the same tap starts nothing; it
 * sets result code 102 with the picked CompanySortModel, whose name and sort letter are checked.
 * Row 0 is 顺丰速运 in one mode and EMS in the other, so which companies the list shows, or in what
 * order, depends on the type extra.
 */
package com.ralvivia.udexpressmail.sending;

import static com.ralvivia.udexpressmail.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.entry.CompanySortModel;
import com.ralvivia.udexpressmail.ui.activity.ExpressCompanyActivity;
import com.ralvivia.udexpressmail.ui.activity.ExpressInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpressCompanyTest {

	@Test
	public void tapOpensTheSendFormWithTheCompany() {
		ExpressCompanyActivity a = start(ExpressCompanyActivity.class);
		tapRow(a, R.id.pull_company_list, 0);
		Intent form = shadowOf(a).getNextStartedActivity();
		assertEquals(ExpressInfoActivity.class.getName(), form.getComponent().getClassName());
		assertEquals("顺丰速运", form.getStringExtra("companyName"));
		assertEquals("2", form.getStringExtra("companyId"));
	}

	@Test
	public void searchPickReturnsTheCompany() {
		ExpressCompanyActivity a = start(ExpressCompanyActivity.class, "type", 3);
		tapRow(a, R.id.pull_company_list, 0);
		assertEquals(102, shadowOf(a).getResultCode());
		CompanySortModel company = (CompanySortModel) shadowOf(a).getResultIntent().getSerializableExtra("companyData");
		assertEquals("EMS", company.providerName);
		assertEquals("E", company.letter);
	}
}
