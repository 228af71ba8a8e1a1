package in.rg.rgvtrack.ui.search;

import android.support.v7.widget.SearchView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxSearchObservable {
    /**
     * Returns the given subject. Each text change and each submitted text is emitted, so changes
     * typed after a submit are still delivered. The loader shows for non-empty text and hides for
     * empty text.
     */
    public static Observable<String> fromView(SearchView searchView, final PublishSubject<String> subject, final Callback callback) {

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (!s.isEmpty()) {
                    callback.showLoader();
                } else {
                    callback.hideLoader();
                }
                subject.onNext(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (!s.isEmpty()) {
                    callback.showLoader();
                } else {
                    callback.hideLoader();
                }
                subject.onNext(s);
                return true;
            }
        });

        return subject;
    }



    interface Callback {
        void showLoader();

        void hideLoader();
    }

}
