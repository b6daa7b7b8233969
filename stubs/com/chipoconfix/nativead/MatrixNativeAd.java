// Stand-in for the ad-matrix SDK's native ad: fills from the first enabled channel with a placeholder ad.
package com.chipoconfix.nativead;

import android.content.Context;

import com.chipoconfix.Channel;
import com.chipoconfix.MatrixRequest;
import com.chipoconfix.channel.admob.AdMobNativeAdMatrix;
import com.chipoconfix.channel.cp.CpNativeAdMatrix;
import com.chipoconfix.channel.doubleclickforpublisher.DfpNativeAdMatrix;
import com.chipoconfix.channel.fan.FANNativeAdMatrix;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.nortetro.HouseAdInventory;
import com.nortetro.entity.Ad;

public class MatrixNativeAd extends MatrixRequest {
    private MatrixNativeAdListener listener;
    private GenericNativeAd ad;

    MatrixNativeAd(Context context) {
        super(context);
    }

    public GenericNativeAd getAd() {
        return ad;
    }

    public void reload() {
        load();
    }

    public void load() {
        Channel channel = pickChannel();
        ad = channel == null ? null : create(channel, options.get(channel).getAdUnitId());
        final GenericNativeAd loaded = ad;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (loaded == null) {
                listener.onAdFailedToLoad(null, channel, "No fill", 3);
            } else {
                listener.onAdLoaded(loaded);
            }
        });
    }

    private GenericNativeAd create(Channel channel, String unitId) {
        final GenericNativeAd[] holder = new GenericNativeAd[1];
        Runnable click = () -> {
            if (listener != null) {
                listener.onAdClicked(holder[0]);
            }
        };
        switch (channel) {
            case FAN: {
                com.facebook.ads.NativeAd fan = new com.facebook.ads.NativeAd(context, unitId);
                fan.setClickListener(click);
                holder[0] = new FANNativeAdMatrix(fan);
                break;
            }
            case CP: {
                Ad house = HouseAdInventory.get(context).placement(unitId).pick();
                if (house == null) {
                    return null;
                }
                com.nortetro.nativead.NativeAd cp = new com.nortetro.nativead.NativeAd(context, house);
                cp.setClickListener(click);
                holder[0] = new CpNativeAdMatrix(cp);
                break;
            }
            default: {
                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdClicked() {
                        click.run();
                    }

                    @Override
                    public void onAdImpression() {
                        if (listener != null) {
                            listener.onAdImpression(holder[0]);
                        }
                    }
                };
                UnifiedNativeAd gad = UnifiedNativeAd.placeholder(context, unitId, adListener);
                holder[0] = channel == Channel.GAD ? new AdMobNativeAdMatrix(gad) : new DfpNativeAdMatrix(gad);
            }
        }
        return holder[0];
    }

    public static class Builder extends MatrixRequest.Builder<MatrixNativeAd, Builder> {
        public Builder(Context context) {
            super(new MatrixNativeAd(context));
        }

        public Builder setListener(MatrixNativeAdListener listener) {
            ad.listener = listener;
            return this;
        }
    }
}
