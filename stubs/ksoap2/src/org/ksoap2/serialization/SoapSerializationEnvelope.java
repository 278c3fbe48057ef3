/*
 * Stand-in for the ksoap2 library (see org.ksoap2.SoapEnvelope): the envelope the app fills and reads.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject request) {
        bodyOut = request.toXml();
    }

    /** The result of the last call; a fault that the service answered is thrown. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        return bodyIn;
    }
}
