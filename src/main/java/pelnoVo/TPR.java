package pelnoVo;

import java.util.Iterator;

/**
 * Starts the recorder: prints the days recorded so far, oldest first, then records the mouse movements.
 *
 */
public class TPR {

	public static void main(String[] args) {
		Iterator<MouseMovementDayObject> itr=ThreadMouseMovements.controller.readDatabase(ThreadMouseMovements.filename).iterator();

		while (itr.hasNext()) {
			System.out.println(itr.next().toReportString());
		}
		new ThreadMouseMovements().start();
	}
}
