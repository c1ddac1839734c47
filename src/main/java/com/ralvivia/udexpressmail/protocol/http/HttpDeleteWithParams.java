/*
 * DELETE request that can carry a body, because it extends the entity-enclosing request base and
 * only overrides the verb returned by getMethod.
 */
package com.ralvivia.udexpressmail.protocol.http;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

public class HttpDeleteWithParams extends HttpEntityEnclosingRequestBase {
    public final static String METHOD_NAME = "DELETE";
 
    @Override
    public String getMethod() {
        return METHOD_NAME;
    }
 
    /**
     * URI.create throws IllegalArgumentException for a malformed URI string.
     */
    public HttpDeleteWithParams(final String uri) {
        super();
        setURI(URI.create(uri));
    }
 
    public HttpDeleteWithParams(final URI uri) {
        super();
        setURI(uri);
    }
 
    public HttpDeleteWithParams() {
        super();
    }
}
