/*
 * Stand-in for the ksoap2 library (see org.ksoap2.SoapEnvelope): posts an envelope over HTTP and reads the
 * result string, or the fault, out of the reply.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapPrimitive;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class HttpTransportSE {
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        if (envelope.version >= SoapEnvelope.VER12) {
            connection.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8;action=\"" + soapAction + "\"");
        } else {
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.toXml().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        byte[] reply = in == null ? new byte[0] : in.readAllBytes();
        connection.disconnect();
        Element body = parseBody(reply);
        if (body == null) {
            throw new IOException("HTTP " + status + " without a SOAP reply from " + url);
        }
        Element answer = firstElement(body);
        if (answer != null && "Fault".equals(answer.getLocalName())) {
            envelope.bodyIn = new SoapFault(answer.getTextContent().trim());
            return;
        }
        if (status >= 400) {
            throw new IOException("HTTP " + status + " from " + url);
        }
        Element result = answer == null ? null : firstElement(answer);
        envelope.bodyIn = result == null ? null : new SoapPrimitive(result.getTextContent());
    }

    private static Element parseBody(byte[] reply) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(reply));
            Element envelope = document.getDocumentElement();
            Element body = firstElement(envelope);
            while (body != null && !"Body".equals(body.getLocalName())) {
                body = nextElement(body);
            }
            return body;
        } catch (Exception notXml) {
            return null;
        }
    }

    private static Element firstElement(Node parent) {
        Node child = parent.getFirstChild();
        while (child != null && child.getNodeType() != Node.ELEMENT_NODE) {
            child = child.getNextSibling();
        }
        return (Element) child;
    }

    private static Element nextElement(Node node) {
        Node next = node.getNextSibling();
        while (next != null && next.getNodeType() != Node.ELEMENT_NODE) {
            next = next.getNextSibling();
        }
        return (Element) next;
    }
}
