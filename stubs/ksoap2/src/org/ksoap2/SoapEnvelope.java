/*
 * Stand-in for the ksoap2 library, which no registry reachable here serves: only the members the app calls.
 * A SOAP 1.1 or 1.2 envelope around one request object; it writes itself as XML and keeps the result of a call.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final int VER12 = 120;
    public static final String ENV11 = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";

    public final int version;
    /** The request that goes out, and what came back: a result or a SoapFault. */
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    public String envelopeNamespace() {
        return version >= VER12 ? ENV12 : ENV11;
    }

    public String toXml() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + envelopeNamespace() + "\"><soap:Body>"
                + bodyOut + "</soap:Body></soap:Envelope>";
    }
}
