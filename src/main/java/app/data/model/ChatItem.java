package app.data.model;

import io.realm.RealmObject;

/**
 * One entry of the chat-room list (HomeData "data"). No caller reads a member of it yet.
 */
public class ChatItem extends RealmObject {
}
