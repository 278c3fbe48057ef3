/*
 * Stand-in for the ksoap2 library (see SoapEnvelope): the fault that a service answered instead of a result.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public SoapFault(String message) {
        super(message);
    }
}
