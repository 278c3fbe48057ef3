/*
 * Stand-in for the ksoap2 library (see org.ksoap2.SoapEnvelope): a named request with its properties in order.
 */
package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    /** The request as the body of an envelope, in the service's namespace. */
    public String toXml() {
        StringBuilder xml = new StringBuilder("<" + name + " xmlns=\"" + namespace + "\">");
        for (Map.Entry<String, Object> property : properties.entrySet()) {
            xml.append('<').append(property.getKey()).append('>').append(escape(String.valueOf(property.getValue())))
                    .append("</").append(property.getKey()).append('>');
        }
        return xml.append("</").append(name).append('>').toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name + "{");
        for (Map.Entry<String, Object> property : properties.entrySet()) {
            text.append(property.getKey()).append('=').append(property.getValue()).append("; ");
        }
        return text.append('}').toString();
    }
}
