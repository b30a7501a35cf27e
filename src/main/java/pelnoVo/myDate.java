package pelnoVo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class myDate extends Date {

	private static final long serialVersionUID = -3191291741956943041L;
	public static final String xmlTag="Time";
	public static final String xmlAtt="Millis";
	public String weekday="TBD";
	private static final String[] weekdays = {"SUN","MON","TUE","WED","THU","FRI","SAT"};
	public int weeknumber=-1;



	public myDate(Long millis) {
		this.setTime(millis);
		// getDay returns 0 for Sunday, matching the order of weekdays.
		weekday=weekdays[this.getDay()];
		setWeekNumber();
	}


	private void setWeekNumber() {
		Calendar c = Calendar.getInstance();
		c.setTime(this);
		// WEEK_OF_YEAR follows the default locale, so a date in late December can fall in week 1.
		weeknumber = c.get(Calendar.WEEK_OF_YEAR);
	}

	public String toXmlString() {
		SimpleDateFormat sf1 = new SimpleDateFormat();
        String txtdt = sf1.format(this);
        
		// Only the Millis attribute is parsed back; TextualRepr is ignored by startElement.
		return "<"+xmlTag+" "+xmlAtt+"=\""+this.getTime()+"\">" +
			"\n<TextualRepr>"+txtdt+"</TextualRepr>\n"+
			"</"+xmlTag+">\n";
	}

}
