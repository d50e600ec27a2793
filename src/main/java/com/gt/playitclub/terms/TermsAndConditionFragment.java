/*
 * Shows the static terms and rules text on a TextView as HTML. The content view is bound in
 * onCreateView, and the text is set in onViewCreated, which runs after the binding. The device's
 * default locale picks an Arabic or an English copy of the same markup.
 */
package com.gt.playitclub.terms;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.playitclub.R;

import java.util.Locale;

public class TermsAndConditionFragment extends Fragment {
    /**
     * Bound by ButterKnife in onCreateView, so it is null before that runs.
     */
    @BindView(R.id.content)
    TextView content;

    public TermsAndConditionFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_terms, container, false);
        // Binding here fills content before onViewCreated uses it; reading content earlier would
        // throw a NullPointerException.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the language code is compared, ignoring case and region, so "ar" with any country
        // code gets Arabic and every other language, including an unset one, gets English.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("ar")) {
            // Html.fromHtml turns the markup into styled text; the div classes have no stylesheet,
            // so they do not change the rendering.
            content.setText(Html.fromHtml(
                    "<div class=\"content\">" +
                            "<p> <span style=\"color: rgb(0, 85, 159);\"> - </span>سجل واشترك و جمع أعلي عدد نقاط .</p>" +
                            "<p> <span style=\"color: rgb(0, 85, 159);\"> - </span> وجود مايكفي لتسديد قيمة الاشتراك اليومي .</p>" +
                            "<p> <span style=\"color: rgb(0, 85, 159);\"> - </span> نقاط اللايك و الشير يتم اضافتها مرة واحدة فقط.</p>" +
                            "<div class=\"help\">" +
                            "<p># العب_و_اربح من 'جيمزرويد'</p>" +
                            "<p>معانا الكل كسبان من عجلة الجوايز اللي بتقدم جوايز متنوعة و مختلفة، مش بس كده كمان في 10 أشخاص هيفوزوا بجايزة كبري لو جمعوا أعلى عدد نقاط خلال الشهر، عشان تجمع نقاطك أسرع و تكون ضمن الفايزين بجايزتنا الكبري قدمنالك طرق مختلفة تجمع نقاطك من خلالها:</p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 1- </span> إلعب أي لعبة لمدة دقيقة = 5 نقاط</p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 2- </span> لايك لصفحتنا على الفيسبوك من خلال الرابط التالى <a href=\"/packages\"><a>هنا </a></a> = 50 نقطة</p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 3- </span> شير لصفحتنا على الفيسبوك من خلال الرابط التالي <a href=\"/packages\"><a>هنا </a></a> = 50 نقطة</p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 4- </span> إضافة أصدقاء من خلال الرابط التالي  <a href=\"/invite\"><a>هنا </a></a> = 10 نقاط</p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 5- </span> أي شخص هيشترك عن طريقك من خلال الرابط التالي   <a href=\"/invite\"><a>هنا </a></a> هتكسب 100 نقطة</p>" +
                            "</div>" +
                            "<div>" +
                            "<p>مش بس كده إحنا كمان قدمنالك باقات مختلفة من النقاط عشان توصل للجايزة الكبرى أسرع :</p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 1- </span> 2.5 جنيه مقابل (100) نقطة . </p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 2- </span>  10 جنيه مقابل (500) نقطة. </p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 3- </span> 20 جنيه مقابل (1200) نقطة. </p>" +
                            "</div>" +
                            "</div>"));
        } else {
            // The English branch mirrors the Arabic one section by section, with the rules, five
            // ways to earn points, and three point bundles. Any change to points or prices must be
            // made in both strings to keep the languages in agreement. For example, the bundles
            // work out to 2.5/100 = 0.025 per point, 10/500 = 0.02, and 20/1200 ≈ 0.0167, so
            // larger bundles are cheaper per point in both copies.
            content.setText(Html.fromHtml(
                    "<div class=\"content\">" +
                            "<p> <span style=\"color: rgb(0, 85, 159);\"> - </span> Register, subscribe and collect the highest number of points.</p>" +
                            "<p> <span style=\"color: rgb(0, 85, 159);\"> - </span> Enough to pay the daily subscription.</p>" +
                            "<p> <span style=\"color: rgb(0, 85, 159);\"> - </span> Like and share points are added only once.</p>" +
                            "<div class=\"help\">" +
                            "<p># Play and win from 'GameSroid'</p>" +
                            "<p>With us all are the winners of the prize wheel that offers a variety of different rewards, not just that in 10 people who would win a big prize if they collected the highest number of points during the month, in order to collect your points faster and be within the winners of our big prize. We have given you different ways to collect your points through it:</p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 1- </span> Play any game for 1 minute = 5 points</p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 2- </span> Like our page on Facebook through the following link  <a href=\"/packages\"><a>here </a></a> = 50 point</p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 3- </span> Share our page on Facebook through the following link <a href=\"/packages\"><a>here </a></a> = 50 point</p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 4- </span> Adding friends through the following link  <a href=\"/invite\"><a>here </a></a> = 10 points</p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 5- </span> Anyone who subscribes through the following link  <a href=\"/invite\"><a>here </a></a> will win 100 point</p>" +
                            "</div>" +
                            "<div>" +
                            "<p>Not only that, we also gave you different bundles of points in order to get to the big prize faster:</p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 1- </span> 2.5 pounds for 100 points.</p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 2- </span>  10 pounds for 500 points.</p>" +
                            "<p><span style=\"color: rgb(0, 85, 159);\"> 3- </span> 20 pounds for 1200 points.</p>" +
                            "</div>" +
                            "</div>"));
        }
    }

    /**
     * Only calls super; the fragment keeps no state tied to the attached context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }



    /**
     * Only calls super; there is nothing to release when detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();

    }
}
