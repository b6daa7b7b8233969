/*
 * Turns consent broadcasts into ConsentConfig updates. The first agree action decides by data id,
 * status and a guide flag. The disagree action always revokes consent, and the alternate agree
 * action grants it only for type "1" outside Europe. A null intent or any other action changes
 * nothing.
 */
package org.galvalor.stark.consent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.galvalor.stark.openapi.ConsentConfig;

public class StarkConsentReceiver extends  BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        if (null!=intent){
            String action=intent.getAction();
            if ("fantasy.google.ad.agree".equals(action)){
                // Extras default to false, null and 1, so an agree broadcast without a status
                // counts as granted for MDS_2001 and MDS_2003.
                boolean isFantasyGuide =  intent.getBooleanExtra("extra_fantasy_guide", false);
                String  dataId =  intent.getStringExtra("extra_dataid");
                int status = intent.getIntExtra("extra_status", 1);
                if (!TextUtils.isEmpty(dataId)){
                    // Example: dataId MDS_2003 with status 0 sets consent false; with status 1, or
                    // with no status extra, it sets true.
                    if ("MDS_2001".equals(dataId)||"MDS_2003".equals(dataId)){
                        if (status==1){
                            ConsentConfig.setConsentGranted(context,true);
                        }else {
                            ConsentConfig.setConsentGranted(context,false);
                        }
                    }else if ("MDS_2002".equals(dataId)||"MDS_2004".equals(dataId)){
                        if (isFantasyGuide){
                            ConsentConfig.setConsentGranted(context,false);
                        }
                    }
                }
            }else if ("fantasy.google.ad.disagree".equals(action)){
                ConsentConfig.setConsentGranted(context,false);
            }else if ("action.fantasy.agree".equals(action)){
                String consentType =  intent.getStringExtra("extra_type");
                boolean isInEurope = intent.getBooleanExtra("extra_europe", false);
                // Only a type of exactly "1" passes; consent is then granted when extra_europe is
                // false or absent, and this path never revokes it.
                if (!TextUtils.isEmpty(consentType)&&TextUtils.equals("1",consentType) ){
                    if (!isInEurope){
                        ConsentConfig.setConsentGranted(context,true);
                    }
                }
            }
        }
    }
}
