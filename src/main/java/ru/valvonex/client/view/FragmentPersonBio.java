/*
 * Shows a person's biography from the serialized "person" argument read in onCreate: avatar, name,
 * a prefixed header and the bio text parsed as HTML.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.framework.image.BaseAsyncImageView;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.utils.Serializer;

/**
 * Описание персоны.
 */
public class FragmentPersonBio extends MainFragment {

    private Person mPerson;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView reads mPerson without a check, so the argument must hold a Person.
        mPerson = (Person) Serializer.read(getArgs().getByteArray("person"));
    }

    @Override
    public int getType() {
        return 19;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_bio, null);
        final TextView title = (TextView) view.findViewById(R.id.title);
        title.setText("Описание: " + mPerson.name);
        final BaseAsyncImageView imageView = (BaseAsyncImageView) view.findViewById(R.id.image);
        imageView.setUrl(mPerson.getAvatar(getString(R.string.person_suffix)), R.drawable.person_default);
        ((TextView) view.findViewById(R.id.person_name)).setText(mPerson.name);
        final TextView textBio = (TextView) view.findViewById(R.id.text_description);
        // A very high cap, so long biographies show in full.
        textBio.setMaxLines(1000);
        // An empty or null bio leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mPerson.bio)) {
            textBio.setText(Html.fromHtml(mPerson.bio));
        }
        return view;
    }

}
