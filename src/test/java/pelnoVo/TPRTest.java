package pelnoVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Robot;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.Test;

public class TPRTest {

	/** TPR reports the recorded day, then records today's movements beside it. */
	@Test
	public void reportsAndRecords() throws Exception {
		// written before ThreadMouseMovements loads and binds its file
		File file=new File("TPRlogfile.xml");
		ArrayList<MouseMovementObject> list=new ArrayList<MouseMovementObject>();
		list.add(new MouseMovementObject(new myDate(new GregorianCalendar(2026, 0, 15, 9, 5).getTimeInMillis()), new Point(1, 1)));
		list.add(new MouseMovementObject(new myDate(new GregorianCalendar(2026, 0, 15, 17, 42).getTimeInMillis()), new Point(2, 2)));
		String oldDay=new MouseMovementDayObject(list).toXmlString();
		FileWriter w=new FileWriter(file);
		w.write("<?xml version=\"1.0\" encoding='UTF-8'?>\n<TPR>\n"+oldDay+"</TPR>\n");
		w.close();

		PrintStream out=System.out;
		ByteArrayOutputStream captured=new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(captured, true));
			TPR.main(new String[0]);
			assertTrue(captured.toString().startsWith("THU | 9:5 | 17:42"));

			Robot robot=new Robot();
			robot.mouseMove(100, 120);
			Thread.sleep(1500);
			robot.mouseMove(200, 150);
			DatabaseController reader=new DatabaseController(file.getPath());
			ArrayList<MouseMovementDayObject> days=null;
			for (int i=0; i<20; i++) {
				Thread.sleep(500);
				days=reader.readDatabase(file.getPath());
				if (days.size()==2 && days.get(1).getEndofday().p.equals(new Point(200, 150))) break;
			}
			assertEquals(2, days.size());
			assertEquals(oldDay, days.get(0).toXmlString());
			assertEquals(0, days.get(1).shallowCompareTo(new MouseMovementObject(new myDate(System.currentTimeMillis()), new Point(0, 0))));
			assertEquals(new Point(200, 150), days.get(1).getEndofday().p);
		} finally {
			System.setOut(out);
			file.delete();
		}
	}
}
