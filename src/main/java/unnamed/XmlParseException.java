/*
 * SAXException subclass carrying a message and, optionally, a wrapped cause exception.
 */
package unnamed;

import org.xml.sax.SAXException;

public final class XmlParseException extends SAXException {
   public XmlParseException(String msg) {
      super(msg);
   }

   public XmlParseException(String msg, Exception e) {
      super(msg, e);
   }
}
