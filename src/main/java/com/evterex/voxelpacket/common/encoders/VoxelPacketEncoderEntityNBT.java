/*
 * Converts an lq to bytes and back, under a data type ID fixed at construction. Encode asks the lq
 * to fill a new bq, adds that bq to a by and writes the by with cd.a. Decode reads a by with cd.b,
 * rebuilds an lq from its first element through lv.a in the current world, and adds it to that
 * world when g does not already hold it. Any failure gives an empty array or null instead of an
 * exception.
 */
package com.evterex.voxelpacket.common.encoders;

import com.evterex.voxelpacket.common.Util;
import com.evterex.voxelpacket.common.interfaces.IVoxelPacketEncoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.ByteBuffer;

import unnamed.bq;
import unnamed.by;
import unnamed.cd;
import unnamed.lq;
import unnamed.lv;
import unnamed.xv;

public class VoxelPacketEncoderEntityNBT implements IVoxelPacketEncoder
{
    private int dataTypeId;

	public VoxelPacketEncoderEntityNBT(int dataTypeId)
	{
	    this.dataTypeId = dataTypeId;
	}

	@Override
	public int GetDataTypeID()
	{
	    return dataTypeId;
	}

	public byte[] Encode(lq entity)
	{
        try
        {
            bq entityData = new bq();

            // When c returns false nothing is written, and the empty array it returns looks the
            // same as the one a caught exception gives.
            if (entity.c(entityData))
            {
                by tagList = new by();
                tagList.a(entityData);

                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

                cd.a(tagList, new DataOutputStream(byteStream));

                return byteStream.toByteArray();
            }
            
            return new byte[0];
        }
        catch (Exception ex)
        {
            return new byte[0];
        }
	}

	@Override
	public lq Decode(ByteBuffer dataBuffer)
	{
        // The world is read before dataBuffer is checked, so with no world Decode returns null and
        // leaves the buffer untouched.
        xv theWorld = Util.GetMinecraft().e;

        if (dataBuffer != null && theWorld != null)
        {
            try
            {
                // How do we do this properly?
                byte[] data = new byte[dataBuffer.remaining()];
                // This drains the buffer, so its position ends at the limit whatever happens next.
                dataBuffer.get(data);

                if (data.length <= 0)
                {
                    return null;
                }

                by tagList = (by) cd.b(new DataInputStream(new ByteArrayInputStream(data)));

                // A by with no elements gives null before element 0 is read.
                if (tagList.c() <= 0)
                {
                    return null;
                }

                bq entityData = (bq) tagList.b(0);
                lq entity = lv.a(entityData, theWorld);

                if (entity != null && !theWorld.g.contains(entity))
                {
                    theWorld.h(entity);
                }

                return entity;
            }
            catch (Exception ex)
            {
                return null;
            }
        }
        else
        {
            return null;
        }
	}

	@Override
	public byte[] Encode(Object entity)
	{
	    // The cast sits outside the try in Encode(lq), so an argument that is not an lq throws to
	    // the caller.
	    return Encode((lq) entity);
	}
}
