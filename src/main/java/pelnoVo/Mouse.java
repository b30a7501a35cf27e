package pelnoVo;

import java.awt.PointerInfo;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class Mouse 
    {

    /**
     * Sampling interval in milliseconds; 60000 is one minute.
     */
    private static final int c_check_timeout = 60000;

    public static void main(String[] args) throws java.lang.InterruptedException 
        {

        long	last_movement_time 		= System.currentTimeMillis();
        long 	previous_movement_time 	= System.currentTimeMillis();  
 
        PointerInfo last		= java.awt.MouseInfo.getPointerInfo();
        PointerInfo previous	= java.awt.MouseInfo.getPointerInfo();
        
        while (true)
            {
            Thread.sleep(c_check_timeout);      
            System.out.println("("+java.awt.MouseInfo.getPointerInfo().getLocation().x+", "+java.awt.MouseInfo.getPointerInfo().getLocation().y+")");

            // The single & needs both x and y to differ, so a purely horizontal or vertical move
            // is not counted.
            if (last.getLocation().x!=java.awt.MouseInfo.getPointerInfo().getLocation().x & last.getLocation().y!=java.awt.MouseInfo.getPointerInfo().getLocation().y)
                {
                previous = last;
                previous_movement_time = last_movement_time;

                last = java.awt.MouseInfo.getPointerInfo();
                last_movement_time =  System.currentTimeMillis();
                }

            //interpret the previous and last movement times
            java.util.Date day_previous = new java.util.Date(previous_movement_time);
            java.util.Date day_last = new java.util.Date(last_movement_time);
            // Logs when the day of month grows or the month differs between the two movement
            // times.
            if (day_last.getDate() > day_previous.getDate() || day_previous.getMonth() != day_last.getMonth())
                {
                try 
                    {
                    // The true flag appends to the log instead of replacing it.
                    BufferedWriter out = new BufferedWriter(new FileWriter("TPRlogfile.txt", true));
                    out.write("End time: " + day_previous.getDate() + " (date), Time\t" + day_previous.getHours() + ":" + day_previous.getMinutes() + "\n");
                    out.write("End time: " + day_last.getDate() + " (date), Time\t" + day_last.getHours() + ":" + day_last.getMinutes() + "\n");
                    out.close();
                    // Aligning the times stops the same day change from being logged again on the
                    // next sample.
                    previous_movement_time = last_movement_time;
                    } 
                catch (IOException e) {}
                }
            }
        }
    }
