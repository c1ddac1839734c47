/*
 * Checked IOException subclass with no message and no state of its own.
 */
package com.ralvivia.udexpressmail.protocol.base64;

import java.io.IOException;

public class CEStreamExhausted
    extends IOException
{
	private static final long serialVersionUID = 1L;

	public CEStreamExhausted()
    {
    }
}
