/*
 * The client end of VoxelPacket. Subscribers register per short code; a message received on the
 * VoxelPacket channel goes to the subscribers of its short code, and SendMessageEx sends a message
 * through the packet sender.
 */
package com.evterex.voxelpacket.client;

import com.evterex.voxelpacket.common.VoxelMessage;
import com.evterex.voxelpacket.common.interfaces.IPacketSenderDelegate;
import com.evterex.voxelpacket.common.interfaces.IVoxelMessagePublisher;
import com.evterex.voxelpacket.common.interfaces.IVoxelMessageSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.eg;

public class VoxelPacketClient implements IVoxelMessagePublisher
{
	public static final String CHANNEL = "VoxelPacket";

	private static VoxelPacketClient instance;

	private final HashMap<String, List<IVoxelMessageSubscriber>> subscribers = new HashMap<String, List<IVoxelMessageSubscriber>>();
	private final VoxelPacketChatManager chatManager = new VoxelPacketChatManager();
	private IPacketSenderDelegate packetSender;

	public static VoxelPacketClient GetInstance()
	{
		if (instance == null)
		{
			instance = new VoxelPacketClient();
		}
		return instance;
	}

	public void SetPacketSender(IPacketSenderDelegate packetSender)
	{
		this.packetSender = packetSender;
	}

	public void Subscribe(IVoxelMessageSubscriber subscriber, String shortCode)
	{
		if (!subscribers.containsKey(shortCode))
		{
			subscribers.put(shortCode, new ArrayList<IVoxelMessageSubscriber>());
		}
		subscribers.get(shortCode).add(subscriber);
	}

	public VoxelPacketChatManager GetChatManager()
	{
		return chatManager;
	}

	public void SendMessageEx(String shortCode, Object data)
	{
		packetSender.SendPacket(new eg(CHANNEL, new VoxelMessage(shortCode, data).ToBytes()));
	}

	/**
	 * Reads a payload of the VoxelPacket channel; one that is no VoxelMessage is dropped.
	 */
	public void ReceivePayload(byte[] payload)
	{
		VoxelMessage message;
		try
		{
			message = VoxelMessage.FromBytes(payload);
		}
		catch (Exception ex)
		{
			return;
		}

		if (!subscribers.containsKey(message.ShortCode()))
		{
			return;
		}
		for (IVoxelMessageSubscriber subscriber : subscribers.get(message.ShortCode()))
		{
			try
			{
				subscriber.ReceiveMessage(this, message);
			}
			catch (ClassCastException ex)
			{
				subscriber.ReceiveMessageClassCastFailure(this, message, ex);
			}
		}
	}
}
