/*
 * Converts the data of one data type ID to bytes and back.
 */
package com.evterex.voxelpacket.common.interfaces;

import java.nio.ByteBuffer;

public interface IVoxelPacketEncoder
{
	public int GetDataTypeID();

	public byte[] Encode(Object data);

	public Object Decode(ByteBuffer dataBuffer);
}
