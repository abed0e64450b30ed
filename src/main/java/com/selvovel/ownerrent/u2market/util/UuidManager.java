/*
 * Returns one random UUID, created on the first getUuid call and kept in a private
 * SharedPreferences file named uuid so later calls and restarts get the same value.
 */
package com.selvovel.ownerrent.u2market.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class UuidManager
  {
    private Context context;
    
    public UuidManager(Context context)
      {
        this.context = context;
      }
    
    /**
     * 获取UUID,先查找保存的UUID,如果未找到就新建,然后保存到SharedPreferences
     * @return UUID
     */
      public String getUuid()  
         {
             String savedUuid = context.getSharedPreferences("uuid", Context.MODE_PRIVATE).getString("uuid", "");
             // An empty stored value and a missing one both count as absent, since the default
             // passed is "".
             if (TextUtils.isEmpty(savedUuid)) {
                  String newUuid = createUuid();
                 saveUuid(newUuid);
                 return newUuid;
               }
             else {
         return savedUuid;
               }
         }
   
private String createUuid()
   {
         UUID newUuid = UUID.randomUUID();
         return newUuid.toString();
        }

private void saveUuid(String uuid)
     {
          // Mode 0 is Context.MODE_PRIVATE, so this opens the same file getUuid reads.
          SharedPreferences sharedPreferences = context.getSharedPreferences("uuid", 0);
           SharedPreferences.Editor editor = sharedPreferences.edit();
           editor.putString("uuid", uuid);
           
           // commit writes synchronously before returning, so a following getUuid sees the saved
           // value.
           editor.commit();
      }
  }
