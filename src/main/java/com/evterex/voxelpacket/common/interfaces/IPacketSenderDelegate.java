/*
 * Declares one method that takes an eg; each implementor decides what happens to it.
 */
package com.evterex.voxelpacket.common.interfaces;

import unnamed.eg;

public interface IPacketSenderDelegate
{
	public void SendPacket(eg packet);
}
