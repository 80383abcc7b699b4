/*
 * Receives each chat line; returns true to cancel it.
 */
package com.evterex.voxelpacket.common.interfaces;

import unnamed.qx;

public interface IChatSubscriber
{
	public boolean ReceiveChatMessage(String originalMessage, String chatMessage, qx sender, String senderName);
}
