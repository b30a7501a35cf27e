package pelnoVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Stack;

import org.junit.Test;

public class DatabaseControllerTest {

	static MouseMovementObject movement(int day, int hour, int x) {
		return new MouseMovementObject(new myDate(new GregorianCalendar(2026, 2, day, hour, 0).getTimeInMillis()), new Point(x, x));
	}

	@Test
	public void tryAddMovesTheEndOrAppendsADay() throws Exception {
		File file=File.createTempFile("TPR", ".xml");
		file.delete();
		try {
			DatabaseController controller=new DatabaseController(file.getPath());
			controller.tryAdd(movement(11, 9, 5));
			controller.tryAdd(movement(11, 17, 6));
			controller.tryAdd(movement(10, 10, 7));
			Field tags=DatabaseController.class.getDeclaredField("tagStack");
			tags.setAccessible(true);
			assertTrue(((Stack<?>) tags.get(controller)).isEmpty());

			ArrayList<MouseMovementDayObject> days=new DatabaseController(file.getPath()).readDatabase(file.getPath());
			assertEquals(2, days.size());
			assertEquals(movement(10, 10, 7).toXmlString(), days.get(0).getStartofday().toXmlString());
			assertEquals(movement(11, 9, 5).toXmlString(), days.get(1).getStartofday().toXmlString());
			assertEquals(movement(11, 17, 6).toXmlString(), days.get(1).getEndofday().toXmlString());
		} finally {
			file.delete();
		}
	}

	@Test
	public void missingOrMalformedFileGivesNoDays() throws Exception {
		File file=File.createTempFile("TPR", ".xml");
		try {
			FileWriter w=new FileWriter(file);
			w.write("<TPR><MouseMovementDayObject>");
			w.close();
			assertNull(new DatabaseController(file.getPath()).getLatest());
			file.delete();
			assertNull(new DatabaseController(file.getPath()).getLatest());
		} finally {
			file.delete();
		}
	}
}
