/*
 * Extracts a value from an HTML page: extractManualId walks the text nodes with a relaxed XML pull
 * parser until one matches the key, then passes the parser, now positioned on that node, to
 * findManualId, which reads the next text node. An exact match on the raw text is tried first; a
 * match that differs only in case or surrounding whitespace also counts but is reported as an
 * error through the injected Timber tree. Both methods throw EOFException when the document ends
 * first.
 */
package com.landano.ui.shibboleth;

import android.util.Xml;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import timber.log.Timber;

public class ShibbolethParser {

  private final Timber.Tree timber;

  @Inject public ShibbolethParser(Timber.Tree timber) {
    this.timber = timber;
  }

  public String extractManualId(String key, String html) throws XmlPullParserException, IOException {
    XmlPullParser parser = Xml.newPullParser();

    StringReader reader = new StringReader(html);
    String normalizedKey = normalizeToken(key);

    try {
      // Relaxed mode lets the parser read HTML that is not well-formed XML.
      parser.setFeature(Xml.FEATURE_RELAXED, true);
      parser.setInput(reader);

      int eventType = parser.getEventType();
      while (eventType != XmlPullParser.END_DOCUMENT) {
        if (eventType == XmlPullParser.TEXT) {
          String text = parser.getText();
          if (text.equals(key)) {
            return findManualId(parser, key);
          }

          // This is how some of the ill formatted XML prints out
          if (normalizeToken(text).equalsIgnoreCase(normalizedKey)) {
            logMalformedKey(key, text);
            return findManualId(parser, key);
          }
        }
        eventType = parser.next();
      }
    } finally {
      reader.close();
    }

    throw new EOFException("EOF no key, Document ended, no entry found for declared shibboleth key " + key);
  }

  private String normalizeToken(String str) {
    // Lower-cases and strips leading and trailing whitespace, so "  Some Key \n" becomes "some
    // key".
    str = str.toLowerCase();
    str = str.replaceAll("^\\s*", "");
    str = str.replaceAll("\\s*$", "");

    return str;
  }

  private void logMalformedKey(String key, String text) {
    timber.e(new RuntimeException(
        String.format("Found malformed text, expected key was: %s, actual text was %s", key, text)), "");
  }

  /**
   * Returns the next text node after the key, without its first two characters and trimmed.
   */
  private String findManualId(XmlPullParser parser, String key) throws IOException, XmlPullParserException {
    String manualId;
    int eventType = parser.next();

    while (true) {
      if (eventType == XmlPullParser.TEXT) {
        manualId = parser.getText();
        break;
      }

      eventType = parser.next();

      if (eventType == XmlPullParser.END_DOCUMENT) {
        throw new EOFException(String.format("EOF with key, Document ended, key %s was found, but EOF reached before finding token", key));
      }
    }

    // For a node text ": 12345 " this drops ": " and returns "12345"; text shorter than two
    // characters makes substring throw.
    return manualId.substring(2).trim();
  }
}
