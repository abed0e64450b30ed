#!/usr/bin/env python3
"""Stand-in server answers for the NEWCARS2 part (content search results: tag / keyword / brand
show lists, topic page with follow, all topics / all car models). Call write_all() after
server_feeds.write_all (it reuses its shows); also runnable alone."""
import server_feeds as F

write, zz, img, show, SHOWS = F.write, F.zz, F.img, F.show, F.SHOWS


def write_all(w=None):
    # shows of a tag / keyword / brand search: 6 on page 1, the rest on page 2, none after
    write('dbm/search/shows@page=1', zz({'total': str(len(SHOWS)), 'data': [show(s) for s in SHOWS[:6]]}))
    write('dbm/search/shows@page=2', zz({'total': str(len(SHOWS)), 'data': [show(s) for s in SHOWS[6:]]}))
    write('dbm/search/shows', zz({'total': str(len(SHOWS)), 'data': []}))
    # a tag the user searched that nothing carries
    write('dbm/search/shows@page=1@tag_id=0', zz({'total': '0', 'data': []}))
    # a topic's header (TopicResultFragment)
    write('dbm/search/topic_info', zz({'page_type': 3, 'keyword': '', 'brand_info': {
        'brand_id': '1', 'series_id': '101', 'brand_name': '#宝马3系车友会#',
        'brand_description': '宝马3系车主的交流地', 'brand_logo': img('banner1.png'), 'is_followed_tag': 0}}))
    # follow (type 1) / unfollow (type 2) a topic: accepted
    write('dbm/tag/follow@type=1', zz(None, 0, '关注成功'))
    write('dbm/tag/follow@type=2', zz(None, 0, '已取消关注'))
    write('dbm/tag/follow', zz(None, 1, '参数错误'))
    # all topics / all car models (SearchHotTopicActivity)
    write('dbm/search/all_topics', zz([
        {'tag_id': '7101', 'type': '1', 'text': '#宝马3系车友会#', 'show_count': '128', 'followed_count': '56',
         'tag_img': {'url': img('banner1.png')}},
        {'tag_id': '7102', 'type': '1', 'text': '#冬季用车#', 'show_count': '86', 'followed_count': '40',
         'tag_img': {'url': img('banner2.png')}},
        {'tag_id': '7103', 'type': '1', 'text': '#自驾游路线#', 'show_count': '35', 'followed_count': '12',
         'tag_img': {'url': img('banner3.png')}}]))
    write('dbm/search/all_models', zz([
        {'brand_id': '1', 'series_id': '101', 'type': '2', 'text': '宝马3系'},
        {'brand_id': '2', 'series_id': '201', 'type': '2', 'text': '奥迪A4L'},
        {'brand_id': '3', 'series_id': '301', 'type': '2', 'text': '奔驰C级'}]))


if __name__ == '__main__':
    write_all()
