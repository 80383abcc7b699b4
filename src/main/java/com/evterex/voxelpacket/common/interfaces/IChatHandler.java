/*
 * Declares one callback that takes a cv and returns a boolean.
 */
package com.evterex.voxelpacket.common.interfaces;

import unnamed.cv;

public interface IChatHandler
{
	public boolean HandleChatPacket(cv packet);
}
