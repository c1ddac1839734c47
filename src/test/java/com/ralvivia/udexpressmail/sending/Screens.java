/*
 * Holds a helper for the sending tests. address() stores an address for the logged-in member
 * through the sending module, with a fixed phone, a Beijing location and a detail built from the
 * name. Tests then choose only the role, the name and the default flag.
 */
package com.ralvivia.udexpressmail.sending;

import com.ralvivia.udexpressmail.TestSupport;

import backend.Fail;
import backend.SendingModule;

/** What only the sending tests use. */
class Screens {
	/** An address of the logged-in user; roleType "1" own (isDefault "1" makes it the sender), "2" receiver. */
	static SendingModule.Address address(String roleType, String name, String isDefault) throws Fail {
		return TestSupport.sending().add(TestSupport.memberId, TestSupport.map("roleType", roleType, "name", name, "mobileNo",
				"13900000001", "province", "北京市", "municipal", "北京市", "county", "朝阳区", "detail", name + "家", "isDefault", isDefault));
	}
}
