/*
 * One row of a chat list for a multi-type adapter: getItemType returns itemType to pick the row
 * kind, while card or banners carry that row's data.
 */
package app.chat;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.data.model.ContentBanner;
import app.data.model.UserInfo3;

import java.util.List;

public class ChatSection implements MultiItemEntity {

    public int itemType;

    public UserInfo3 card;

    public List<ContentBanner> banners;

    @Override
    public int getItemType(){
        return itemType;
    }

    /**
     * The four row kinds, numbered 0 to 3, that itemType can hold.
     */
    public interface ChatItemType{
        int ITEM_TYPE_FIRST = 0;
        int ITEM_TYPE_SECOND = 1;
        int ITEM_TYPE_THIRD = 2;
        int ITEM_TYPE_FOURTH = 3;
    }
}
