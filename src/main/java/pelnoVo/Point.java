package pelnoVo;

public class Point extends java.awt.Point {

	private static final long serialVersionUID = 5756220504203598218L;
	public static final String xmlTag="Point";
	
	
	public Point(int x, int y) {
		super();
		this.x=x;this.y=y;
	}
	
	
	/**
	 * The x and y attributes are read back with Integer.parseInt in startElement.
	 */
	public String toXMLString() {
		return "<"+xmlTag+" x=\""+x+"\" y=\""+y+"\">"+
			   "</"+xmlTag+">";
	}
}
