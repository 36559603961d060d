// Stand-in for the store's in-app billing service, written for this project: in-app billing is not
// rebuilt, so every purchase answers unpaid (false), except a SKU that a test itself granted with
// grantForTest. Nothing else (no setting, date, intent or start) can make a purchase succeed.
package com.android.vending.billing;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BillingService {
	private static final Set<String> GRANTED_FOR_TEST = ConcurrentHashMap.newKeySet();

	public BillingService(Context pContext) {
	}

	/** True only for a SKU granted by a test's call to grantForTest; otherwise false (unpaid). */
	public boolean purchase(String pSku) {
		return GRANTED_FOR_TEST.contains(pSku);
	}

	/** To be called only from tests. */
	public static void grantForTest(String pSku) {
		GRANTED_FOR_TEST.add(pSku);
	}
}
