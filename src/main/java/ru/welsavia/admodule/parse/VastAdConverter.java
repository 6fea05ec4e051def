package ru.welsavia.admodule.parse;

/**
 * Usage of this class is the following. At first invoke method Constructor, then in loop you can invoke: a) method
 * convertAndAppend to parse result and to prepare for including next. b) getLastWrappedUrl to get url of next wrapped
 * vast. In case if method getLastWrappedUrl returned null then invoke returnResult to get final result.
 */
public class VastAdConverter<T extends WrappableAdInfo> {
    public T mInfo;
    public String mLastWrappedUrl;
    public ConvertStrategy<T> mConvertStrategy;

    public interface ConvertStrategy<T extends WrappableAdInfo> {
        public T convert(Vast.Ad ad);
    }

    public VastAdConverter(ConvertStrategy<T> convertStrategy) {
        mConvertStrategy = convertStrategy;
    }

    public boolean convertAndAppend(Vast vast) {
        // Fallback result built from an empty Ad, used when vast or its ad list is null.
        WrappableAdInfo currentInfo = mConvertStrategy.convert(new Vast.Ad());

        // Verify that Vast and its ads list are not null
        if (vast != null && vast.ads != null) {
            // Only the first ad is used. An empty list is treated like a missing one.
            currentInfo = mConvertStrategy.convert(vast.ads.size() > 0 ? vast.ads.get(0) : new Vast.Ad());
        }

        if (mInfo == null) {
            // The first call keeps its own result; later results are appended into it.
            mInfo = (T) currentInfo;
        } else {
            mInfo.append(currentInfo);
        }

        // Returning false means the chain is not finished: the wrapped URL must be fetched and fed
        // back in.
        if (currentInfo.isWrapper()) {
            mLastWrappedUrl = currentInfo.getWrappedUrl();
            return false;
        }

        mLastWrappedUrl = null;
        return true;
    }

    public String getLastWrappedUrl() {
        return mLastWrappedUrl;
    }

    /**
     * Must follow at least one convertAndAppend, otherwise mInfo is null. It throws when the chain
     * ended on a wrapper.
     */
    public T returnResult() throws IllegalStateException {
        if (mInfo.isWrapper()) {
            throw new IllegalStateException("Can't return. Result is wrapper.");
        }
        return mInfo;
    }
}
