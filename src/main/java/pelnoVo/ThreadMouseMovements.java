package pelnoVo;

public class ThreadMouseMovements extends Thread {
	
	public static String filename="TPRlogfile.xml";
	private static int c_check_timeout = 1000;
	/**
	 * The file is read when this class loads, before any thread starts.
	 */
	public static DatabaseController controller=new DatabaseController(filename);
	
	@Override
	public void run() {
		
		MouseMovementDayObject mmdo=controller.getLatest();
		//in case the database is newly created
		if (mmdo==null) {
			try {
				controller.tryAdd(new MouseMovementObject());
			} catch (Exception e) {
				e.printStackTrace();
				System.exit(-1);
			}
		}
		
		while (true) {
			
			Point last=controller.getLatest().getEndofday().p;
			MouseMovementObject mmo=new MouseMovementObject();
			
			// A sample is recorded only when both coordinates changed and it is later than the
			// current end of day.
			if (last.x!=mmo.p.x & last.y!=mmo.p.y && controller.getLatest().getEndofday().time.before(mmo.time)) {
				System.out.println("("+java.awt.MouseInfo.getPointerInfo().getLocation().x+", "+java.awt.MouseInfo.getPointerInfo().getLocation().y+")");
				controller.tryAdd(mmo);
			}
			
			try {
				Thread.sleep(c_check_timeout);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}      		
		}
	}
}
