package pelnoVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Robot;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

public class MouseTest {

	/** Local midnight falls inside Mouse's first minute: its check after it appends the two End time lines, the next one without a movement nothing. */
	@Test
	public void logsEndTimesWhenTheDayChanges() throws Exception {
		File log=new File("TPRlogfile.txt");
		log.delete();
		long now, midnight;
		do {
			Thread.sleep(200);
			now=System.currentTimeMillis();
			midnight=(now/60000+1)*60000;
		} while (midnight-now<20000 || midnight-now>50000);

		// a zone whose midnight is the next whole minute, on a day that is not a Sunday
		int m=(int) (midnight/60000%1440);
		TimeZone zone=null;
		Calendar after=null;
		for (int off : new int[] {(1440-m)%1440, -m}) {
			zone=TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", off<0 ? "-" : "+", Math.abs(off)/60, Math.abs(off)%60));
			after=Calendar.getInstance(zone);
			after.setTimeInMillis(midnight);
			if (after.get(Calendar.DAY_OF_WEEK)!=Calendar.SUNDAY) break;
		}
		Calendar before=Calendar.getInstance(zone);
		before.setTimeInMillis(now);

		TimeZone old=TimeZone.getDefault();
		PrintStream out=System.out;
		ByteArrayOutputStream captured=new ByteArrayOutputStream();
		try {
			TimeZone.setDefault(zone);
			System.setOut(new PrintStream(captured, true));
			Thread mouse=new Thread(() -> {
				try {
					Mouse.main(new String[0]);
				} catch (InterruptedException e) {
				}
			});
			mouse.setDaemon(true);
			mouse.start();
			Thread.sleep(1000);
			java.awt.Point p=java.awt.MouseInfo.getPointerInfo().getLocation();
			int x=p.x<100 ? 200 : 50, y=p.y<100 ? 150 : 60;
			new Robot().mouseMove(x, y);

			for (int i=0; i<200 && !log.exists(); i++) Thread.sleep(500);
			Thread.sleep(500);
			assertTrue(captured.toString().contains("("+x+", "+y+")"));
			List<String> lines=Files.readAllLines(log.toPath());
			assertEquals(2, lines.size());
			assertTrue(lines.get(0).startsWith("End time: "+before.get(Calendar.DAY_OF_MONTH)+" (date), Time\t23:59"));
			assertTrue(lines.get(1).startsWith("End time: "+after.get(Calendar.DAY_OF_MONTH)+" (date), Time\t0:0"));

			for (int i=0; i<200 && captured.toString().split("\n").length<2; i++) Thread.sleep(500);
			Thread.sleep(500);
			assertEquals(2, Files.readAllLines(log.toPath()).size());
		} finally {
			System.setOut(out);
			TimeZone.setDefault(old);
			log.delete();
		}
	}
}
