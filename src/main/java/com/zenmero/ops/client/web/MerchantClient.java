/*
 * Signs a payment request as the uppercase MD5 hex of its source string, rethrowing any failure as
 * TrxException.
 */
package com.zenmero.ops.client.web;

import com.zenmero.ops.client.RequestOrder;
import com.zenmero.ops.client.SecurityUtil;
import com.zenmero.ops.client.TrxException;

public class MerchantClient {

	public String sign(RequestOrder order) throws TrxException {
		try {
			return SecurityUtil.MD5Hex(order.getSignSrc());
		} catch (Exception e) {
			throw new TrxException(e);
		}
	}
}
