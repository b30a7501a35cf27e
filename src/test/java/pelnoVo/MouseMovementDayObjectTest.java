package pelnoVo;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class MouseMovementDayObjectTest {

	@Test
	public void endOfDayMustBeOnTheSameDate() throws Exception {
		MouseMovementDayObject day=new MouseMovementDayObject(DatabaseControllerTest.movement(11, 9, 5));
		assertThrows(Exception.class, () -> day.setEndofday(DatabaseControllerTest.movement(12, 9, 6)));
	}

	@Test
	public void listConstructorTakesTheEarlierAsStart() {
		MouseMovementObject early=DatabaseControllerTest.movement(11, 9, 5), late=DatabaseControllerTest.movement(11, 17, 6);
		MouseMovementDayObject day=new MouseMovementDayObject(new ArrayList<MouseMovementObject>(Arrays.asList(late, early)));
		assertSame(early, day.getStartofday());
		assertSame(late, day.getEndofday());
		day=new MouseMovementDayObject(new ArrayList<MouseMovementObject>(Arrays.asList(early, late)));
		assertSame(early, day.getStartofday());
	}
}
