/*
 * Shared helpers of VoxelPacket.
 */
package com.evterex.voxelpacket.common;

import net.minecraft.client.Minecraft;

public class Util
{
	public static Minecraft GetMinecraft()
	{
		return Minecraft.x();
	}
}
