/*
 * Receives the VoxelMessages of the short codes it subscribed to.
 */
package com.evterex.voxelpacket.common.interfaces;

import com.evterex.voxelpacket.common.VoxelMessage;

public interface IVoxelMessageSubscriber
{
	public void ReceiveMessage(IVoxelMessagePublisher publisher, VoxelMessage message);

	public void ReceiveMessageClassCastFailure(IVoxelMessagePublisher publisher, VoxelMessage message, ClassCastException ex);
}
