/*
 * Checked IOException subclass that only carries a message, handed unchanged to IOException.
 */
package com.ralvivia.udexpressmail.protocol.base64;

import java.io.IOException;

public class CEFormatException
    extends IOException
{
	private static final long serialVersionUID = 1L;

    public CEFormatException(String s)
    {
        super(s);
    }
}
