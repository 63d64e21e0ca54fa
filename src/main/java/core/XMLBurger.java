package core;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * A small streaming reader of a local XML file, on StAX. The caller
 * walks the events with isNotOver() and inTag(), and looks at the
 * current one with tag(), getTagText() and getTagAttribute().
 */
public class XMLBurger {

	/**
	 * Closed by isNotOver() once the end of the document is reached; closing the reader does not
	 * close this stream.
	 */
	private InputStream input;
	private XMLStreamReader reader;
	// depth of the current element: a start tag and its end tag have the same
	private int depth = 0;
	// the elements whose inTag() loops are running, and their depths
	private ArrayList<String> loopTags = new ArrayList<String>();
	private ArrayList<Integer> loopDepths = new ArrayList<Integer>();

	/**
	 * Opens the XML file
	 * @param path the path of a local file (no URL expected)
	 */
	public XMLBurger(String path) {
		try {
			input = new FileInputStream(path);
			reader = XMLInputFactory.newInstance().createXMLStreamReader(input);
		} catch (IOException | XMLStreamException e) {
			throw new IllegalStateException("cannot open the XML file " + path, e);
		}
	}

	/**
	 * Moves to the next event
	 * @return false once the document is over
	 */
	public boolean isNotOver() {
		try {
			if (!reader.hasNext())
				return false;
			next();
			// Closing here means a later call finds hasNext() false and returns false again, with
			// no further read.
			if (reader.getEventType() == XMLStreamReader.END_DOCUMENT) {
				reader.close();
				input.close();
				return false;
			}
			return true;
		} catch (IOException | XMLStreamException e) {
			throw new IllegalStateException("cannot read the XML file", e);
		}
	}

	/**
	 * @param name a local name
	 * @return true when the current event is the start of an element with that name
	 */
	public boolean tag(String name) {
		return reader.isStartElement() && reader.getLocalName().equals(name);
	}

	/**
	 * Moves to the next event inside the element name, whose start is
	 * the current event at the first call.
	 * @param name the local name of the element
	 * @return false once the end of that element is reached
	 */
	public boolean inTag(String name) {
		// The first call for an element pushes it with the depth of its start tag. Later calls
		// find it on top and push nothing.
		int last = loopTags.size() - 1;
		if (last < 0 || !loopTags.get(last).equals(name)) {
			loopTags.add(name);
			loopDepths.add(depth);
			last++;
		}
		next();
		// Only the end tag at the recorded depth ends the loop, so inner elements with the same
		// name do not stop it early.
		if (reader.isEndElement() && depth == loopDepths.get(last)) {
			loopTags.remove(last);
			loopDepths.remove(last);
			return false;
		}
		return true;
	}

	/**
	 * Reads the text of the current element, up to its end
	 * @return the text
	 */
	public String getTagText() {
		try {
			// This leaves the reader on the end tag, so the next next() lowers the depth as for
			// any end tag. The element must hold text only, or this throws.
			return reader.getElementText();
		} catch (XMLStreamException e) {
			throw new IllegalStateException("cannot read the text of an element", e);
		}
	}

	/**
	 * @param name the name of an attribute of the current start element
	 * @return its value, or null when it has none
	 */
	public String getTagAttribute(String name) {
		// With a null namespace, the attribute matches by local name in any namespace.
		return reader.getAttributeValue(null, name);
	}

	private void next() {
		try {
			// The depth is lowered only when moving off an end tag, so an end tag still reads the
			// depth of its start tag.
			if (reader.isEndElement())
				depth--;
			reader.next();
			if (reader.isStartElement())
				depth++;
		} catch (XMLStreamException e) {
			throw new IllegalStateException("cannot read the XML file", e);
		}
	}
}
