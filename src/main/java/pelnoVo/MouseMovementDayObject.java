package pelnoVo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Represents a single work day, which starts with the earliest mouse movement and ends with the last one.
 *
 */
public class MouseMovementDayObject implements Comparable {

	private MouseMovementObject startofday,endofday;
	public final static String xmlTag="MouseMovementDayObject";



	/**
	 * A day built from one movement uses it as both start and end.
	 */
	public MouseMovementDayObject(MouseMovementObject startofday) throws Exception {
		this.setStartofday(startofday);
		this.setEndofday(startofday);
	}


	/**
	 * Accepts one or two movements, as toXmlString writes them; the earlier one becomes the start.
	 * Any other count only prints a message and leaves both ends null.
	 */
	public MouseMovementDayObject(ArrayList<MouseMovementObject> objList) {

		try {
			if (1==objList.size()) {
				this.setStartofday(objList.get(0));
				this.setEndofday(objList.get(0));
			} else if (2==objList.size()) {
				if (objList.get(0).time.before(objList.get(1).time)) {
					this.setStartofday(objList.get(0));
					this.setEndofday(objList.get(1));
				} else {
					this.setStartofday(objList.get(1));
					this.setEndofday(objList.get(0));
				}
			} else throw new Exception();
		} catch (Exception e) {
			System.out.println("MouseMovementDayObject could not be created");
			e.printStackTrace();
		}

	}


	/**
	 * Set the start of day. The date portion of the MouseMovementObject is now the real start date of the DayObject.
	 * @param startofday
	 * @throws Exception
	 */
	public void setStartofday(MouseMovementObject startofday) throws Exception {
		// Same day means equal weekday, week of year and year.
		if (endofday==null) {
			this.startofday = startofday;
		} else if (endofday.time.weekday.equals(startofday.time.weekday) & endofday.time.weeknumber==startofday.time.weeknumber & endofday.time.getYear()==startofday.time.getYear()) {
			this.startofday = startofday;
		} else {
			throw new Exception();
		}

	}


	public MouseMovementObject getStartofday() {
		return startofday;
	}


	/**
	 * set the MM-Object that represents the work-end. Must happen on the same day as the startofday, if startofday is set.
	 * @param endofday
	 * @throws Exception
	 */
	public void setEndofday(MouseMovementObject endofday) throws Exception {
		if (startofday==null) {
			this.endofday = endofday;
		} else if (endofday.time.weekday.equals(startofday.time.weekday) & endofday.time.weeknumber==startofday.time.weeknumber & endofday.time.getYear()==startofday.time.getYear()) {
			this.endofday = endofday;
		} else {
			throw new Exception();
		}
	}

	public MouseMovementObject getEndofday() {
		return endofday;
	}


	@Override
	public int compareTo(Object other) {
		MouseMovementDayObject otherDay=(MouseMovementDayObject)other;
		// Days are ordered by start time only.
		return startofday.time.compareTo(otherDay.getStartofday().time);
	}


	/**
	 * Returns 0 when the movement falls on this day and 1 otherwise; this is not an ordering.
	 */
	public int shallowCompareTo(MouseMovementObject endofday) {
		if (startofday.time.weekday.equals(endofday.time.weekday) & startofday.time.weeknumber==endofday.time.weeknumber & startofday.time.getYear()==endofday.time.getYear()) {
			return 0;
		}
		return 1;
	}


	public static ArrayList<MouseMovementDayObject> tryAdd(MouseMovementObject endofday, ArrayList<MouseMovementDayObject> list) {

		// An empty list gets a day from this movement; the loop below then finds it and sets its
		// end to the same movement.
		if (list.size()==0) {
			try {
				list.add(new MouseMovementDayObject(endofday));
			} catch (Exception e) {
				e.printStackTrace();
				System.exit(-1);
			}
		}

		Iterator<MouseMovementDayObject> itr=list.iterator();
		MouseMovementDayObject tmp;
		
		while (itr.hasNext()) {
			tmp=itr.next();
			if (0==tmp.shallowCompareTo(endofday)) {
				try {
					// tmp is changed in place, so setting it back at its own index keeps the list
					// order.
					int idx=list.indexOf(tmp);
					tmp.setEndofday(endofday);
					list.set(idx, tmp);
					return list;
				} catch (Exception e) {
					e.printStackTrace();
					return list;
				}
			}
		}
		
		//if we reached here, there's a new date and so we add a new day object to the list
		
		try {
			list.add(new MouseMovementDayObject(endofday));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return list;

	}
	
	public String toReportString() {
		return getStartofday().time.weekday+" | "+getStartofday().getHHmm()+" | "+getEndofday().getHHmm();
	}
	
	
	public String toXmlString() {
		return "<"+xmlTag+">\n" +
				getStartofday().toXmlString()	+"\n" +
				getEndofday().toXmlString() +
				"</"+xmlTag+">\n";
	}
	
	
	/**
	 * Falls back to the start point when no end is set.
	 */
	public Point getLatestPoint() {
		Point last;
		if (getEndofday()!=null) {
			last=getEndofday().p;
		} else {
			last=getStartofday().p;
		}
		return last;
	}
}
