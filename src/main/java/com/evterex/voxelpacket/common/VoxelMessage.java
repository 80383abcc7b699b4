/*
 * A message between client and server: a short code naming its kind and a data object. It travels
 * on the VoxelPacket plugin channel as its Java serialization.
 */
package com.evterex.voxelpacket.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class VoxelMessage implements Serializable
{
	private final String shortCode;
	private final Object data;

	public VoxelMessage(String shortCode, Object data)
	{
		this.shortCode = shortCode;
		this.data = data;
	}

	public boolean HasShortCode(String shortCode)
	{
		return this.shortCode.equals(shortCode);
	}

	public String ShortCode()
	{
		return shortCode;
	}

	public Object Data()
	{
		return data;
	}

	public byte[] ToBytes()
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes))
		{
			out.writeObject(this);
		}
		catch (IOException ex)
		{
			throw new IllegalArgumentException("The data of " + shortCode + " is not serializable", ex);
		}
		return bytes.toByteArray();
	}

	public static VoxelMessage FromBytes(byte[] bytes) throws IOException, ClassNotFoundException
	{
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)))
		{
			return (VoxelMessage) in.readObject();
		}
	}
}
