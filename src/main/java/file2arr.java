import java.io.FileInputStream;
import java.io.FileWriter;

/**this program reads a binary file and formats it into a byte array initializer in java source format, then writes it to an output file
 */


public class file2arr
{

  public static void main(String[] arg)
   {   // arguments: input file, output file
   try {
        FileInputStream f = new FileInputStream(arg[0]);
        FileWriter outs = new FileWriter(arg[1]);
        int status=0;
        outs.write("{");
        // Stops with one byte left, so the last value is written without a comma and closes the
        // initializer. An empty file gives {};
        while (f.available() > 1)
          {
            status++;
            // Every 21st value ends a line. read gives 0 to 255, so "(byte)200" in the output
            // yields -56.
            if (status>20)
                   {
                         outs.write("(byte)"+f.read()+",\r\n");
                         status=0;
                   }
                else
                    outs.write("(byte)"+f.read()+",");
          }

        outs.write((f.available() > 0 ? "(byte)"+f.read() : "")+"};");
        f.close();
        outs.close();
       }
    catch (Exception e) {System.err.println("some shitty mistake occured:"+e );}
   }
}
