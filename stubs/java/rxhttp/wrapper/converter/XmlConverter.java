// Stand-in for RxHttp's rxhttp.wrapper.converter.XmlConverter: XML bodies, read element by element
// into JSON and then into the type with fastjson; objects sent as XML elements.
package rxhttp.wrapper.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.IConverter;

public class XmlConverter implements IConverter {
    private static final MediaType XML_TYPE = MediaType.get("application/xml; charset=UTF-8");

    public static XmlConverter create() {
        return new XmlConverter();
    }

    /**
     * Maps the reply through DOM and fastjson, so attributes are dropped and leaf values reach
     * fastjson as text, whereas the library's XmlConverter binds XML with the Simple XML
     * framework, guided by the target type's annotations.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T convert(ResponseBody body, Type type) throws IOException {
        String text = body.string();
        if (type == String.class) return (T) text;
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new java.io.ByteArrayInputStream(text.getBytes("UTF-8"))).getDocumentElement();
            return JSON.parseObject(JSON.toJSONString(read(root)), type);
        } catch (Exception e) {
            throw new IOException("bad XML reply: " + e.getMessage(), e);
        }
    }

    /** An element with child elements becomes an object (repeated names become arrays), else its text. */
    private static Object read(Element e) {
        JSONObject obj = new JSONObject(true);
        NodeList nodes = e.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (!(n instanceof Element)) continue;
            Object v = read((Element) n);
            Object old = obj.get(n.getNodeName());
            if (old == null) {
                obj.put(n.getNodeName(), v);
            } else {
                JSONArray arr = old instanceof JSONArray ? (JSONArray) old : new JSONArray();
                if (arr != old) arr.add(old);
                arr.add(v);
                obj.put(n.getNodeName(), arr);
            }
        }
        return obj.isEmpty() ? e.getTextContent() : obj;
    }

    @Override
    public <T> RequestBody convert(T value) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><xml>");
        write(sb, JSON.toJSON(value));
        return RequestBody.create(sb.append("</xml>").toString(), XML_TYPE);
    }

    private static void write(StringBuilder sb, Object v) {
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append('<').append(e.getKey()).append('>');
                write(sb, e.getValue());
                sb.append("</").append(e.getKey()).append('>');
            }
        } else if (v != null) {
            sb.append(String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
    }
}
