package pelnoVo;

/**
 * This class represents the CoordinatePoint as well as the Timepoint of the current mouse activity.
 *
 */

public class MouseMovementObject {

	public myDate time;
	public Point p;
	public static final String xmlTag="MouseMovement";

	public MouseMovementObject(myDate time, Point point) {
		this.time=time;
		this.p=point;
	}

	/**
	 * Captures the current time and the current pointer location.
	 */
	public MouseMovementObject() {
		this.time=new myDate(System.currentTimeMillis());
		java.awt.Point pp=java.awt.MouseInfo.getPointerInfo().getLocation();
		this.p=new Point(pp.x, pp.y);
	}


	/**
	 * This overloads rather than overrides Object.equals, so collections do not use it. It is true
	 * for the same coordinates and the same millisecond.
	 */
	public boolean equals(MouseMovementObject obj) {
		if (p.x == obj.p.x && p.y == obj.p.y && time.compareTo(obj.time)==0) {
			return true;
		}
		return false;
	}




	public String toXmlString() {
		return "<"+xmlTag+">\n" +
		time.toXmlString()	+"\n" + 
		p.toXMLString()	+"\n" +		
		"</"+xmlTag+">\n";
	}


	public String getHHmm() {
		// Fields are not zero padded, so 9 hours 5 minutes gives "9:5".
		return time.getHours()+":"+time.getMinutes();
	}

}
