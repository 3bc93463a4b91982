/*
 * Checked exception that wraps the cause of a failed signing step.
 */
package com.zenmero.ops.client;

public class TrxException extends Exception {

	public TrxException(Throwable cause) {
		super(cause);
	}
}
