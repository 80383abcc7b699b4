// Stand-in for the game: a tag of entity data, written as bytes and read back.
package unnamed;

import java.io.*;

public abstract class cd implements Serializable
{
    public static void a(cd tag, DataOutput out) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(tag);
        out.writeInt(bytes.size());
        out.write(bytes.toByteArray());
    }

    public static cd b(DataInput in) throws IOException, ClassNotFoundException
    {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return (cd) new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
    }
}
