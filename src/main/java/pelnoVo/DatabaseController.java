package pelnoVo;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Represents the persistent data bank, including helper functions.
 *
 */
public class DatabaseController extends DefaultHandler {


	private myDate tmpCalObj=null;
	private Point tmpPointObj=null;
	private ArrayList<MouseMovementObject> objList=new ArrayList<MouseMovementObject>();
	private String filename;
	private ArrayList<MouseMovementDayObject> data=new ArrayList<MouseMovementDayObject>();
	private Stack<String> tagStack;


	public DatabaseController(String filename) {
		super();

		this.filename=filename;
		tagStack=new Stack<String>();
		// readDatabase clears this same list and refills it during parsing, so the field and the
		// returned list are one object.
		data=readDatabase(filename);
		data=sortDatabaseDescending(data);
	}




	/**
	 * Sorts the given list in place by start time, earliest first, and returns that same list.
	 */
	public ArrayList<MouseMovementDayObject> sortDatabaseDescending(ArrayList<MouseMovementDayObject> data) {
		Collections.sort(data);
		return data;
	}


	/**
	 * With the list sorted earliest first, the last element is the most recent day. Returns null
	 * only when no day is stored.
	 */
	public MouseMovementDayObject getLatest() {
		Collections.sort(data);

		if (data.size()==0) {
			return null;
		}
		return data.get(data.size()-1);
		
	}
	
	public ArrayList<MouseMovementDayObject> readDatabase(String filename) {

		XMLReader xr = null;
		FileReader fr;

		try {
		
			// endElement appends parsed days straight into data, so it is cleared first. Without
			// this, every re-read would duplicate all days.
			data.clear();
			xr = XMLReaderFactory.createXMLReader();
			// do not resolve external entities
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			xr.setContentHandler(this);
			xr.setErrorHandler(this);

			fr=new FileReader(filename);
			// The parse drives startElement and endElement on this object, which rebuild data.
			xr.parse(new InputSource(fr));
			
		} catch (SAXException e) {
			System.out.println("Could not createXMLReader");
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			System.out.println("Could not find file");
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("Erro in IO operation");
			e.printStackTrace();
		}
	
		// After any error, data holds only the days parsed before the failure.
		data=sortDatabaseDescending(data);
		return data;
	}
	
	/**
	 * Overwrites the whole file with a TPR root element that wraps every day.
	 */
	private void writeToDatabase() {

		try {
			FileWriter out=new FileWriter(filename);
	
			out.write("<?xml version=\"1.0\" encoding='UTF-8'?>\n"+
					"<TPR>\n" +
					this.toXmlString()+
					"</TPR>\n");
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
			
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		
		if (localName.equals(MouseMovementDayObject.xmlTag)) {
			// objList is shared by all days, so each day element starts it empty.
			objList.clear();
		} else if (localName.equals(MouseMovementObject.xmlTag)) {
			// Reset so a movement with no Time or Point gets null rather than the previous
			// movement's values.
			tmpCalObj=null;
			tmpPointObj=null;
		} else if (localName.equals(Point.xmlTag)) {
			tmpPointObj=new Point(Integer.parseInt(atts.getValue("x")), Integer.parseInt(atts.getValue("y")));
		} else if (localName.equals(myDate.xmlTag)) {
			tmpCalObj=new myDate(Long.parseLong(atts.getValue(myDate.xmlAtt)));
		} 
		
		tagStack.push(localName);
	}


	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		if (localName.equals(MouseMovementObject.xmlTag)) {
			objList.add(new MouseMovementObject(tmpCalObj, tmpPointObj));
		} if (localName.equals(MouseMovementDayObject.xmlTag)) {
			// The constructor keeps only the elements, not the list, so clearing objList for the
			// next day leaves this day intact.
			data.add(new MouseMovementDayObject(objList));
		}
		tagStack.pop();
	}


	public String toXmlString() {

		Iterator<MouseMovementDayObject> itr=data.iterator();
		String ret="";

		while (itr.hasNext()) {
			ret+=itr.next().toXmlString();
		}
		return ret;
	}


	/**
	 * Every add rewrites the file and parses it back, so data is replaced by freshly parsed
	 * objects.
	 */
	public void tryAdd(MouseMovementObject mmo) {
		this.data=MouseMovementDayObject.tryAdd(mmo, this.data);
		updateDatabase();
	}
	
	
	private void updateDatabase() {
		this.writeToDatabase();
		this.data=this.readDatabase(filename);
	}
}
